/*
 * Holds six boolean environment switches, B through G, and offers a fluent builder that fills them
 * in. builder() hands out an EnvFlagsBuilder, which creates one EnvFlags up front. It sets fields
 * through the public setters as withFlagX calls arrive and returns that same instance from
 * build(). Every flag starts false, so callers only need to name the ones they turn on.
 * Constructors, builder() and each withFlagX pass through a PatchProxy check so a hot patch can
 * replace them; the plain setters and getters have no such check.
 */
package com.sankuai.erp.waiter.init.env;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnvFlags {

    public static ChangeQuickRedirect patchRedirect;
    private boolean flagB;

    private boolean flagC;

    private boolean flagD;
    private boolean flagE;
    private boolean flagF;

    private boolean flagG;

    /**
     * Setting each flag to false restates the Java default for boolean fields; if a patch handles
     * the constructor, the early return skips these lines and the flags are still false.
     */
    public EnvFlags() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b4448edb35384e76aeca19453ea0cb77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b4448edb35384e76aeca19453ea0cb77", new Class[0], Void.TYPE);
            return;
        }
        this.flagB = false;
        this.flagC = false;
        this.flagD = false;
        this.flagE = false;
        this.flagF = false;
        this.flagG = false;
    }

    /**
     * Setters are public and unguarded, so a built EnvFlags can still be changed after build().
     */
    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    public void setFlagD(boolean flagD) {
        this.flagD = flagD;
    }

    public void setFlagE(boolean flagE) {
        this.flagE = flagE;
    }

    public void setFlagF(boolean flagF) {
        this.flagF = flagF;
    }

    public void setFlagG(boolean flagG) {
        this.flagG = flagG;
    }

    // 使用这个builder来生成指定参数
    public static EnvFlagsBuilder builder() {
        // Static guard: it passes null as the target and true as the static marker, unlike the
        // instance methods.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f2d31a60196a8ecebea0f10fbf10b645", 4611686018427387904L, new Class[0], EnvFlagsBuilder.class)) {
            return (EnvFlagsBuilder) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f2d31a60196a8ecebea0f10fbf10b645", new Class[0], EnvFlagsBuilder.class);
        }
        return new EnvFlagsBuilder();
    }


    /**
     * Getters return the stored values directly; a flag never set through the builder reads false.
     */
    public boolean getFlagB() {
        return this.flagB;
    }

    public boolean getFlagC() {
        return this.flagC;
    }

    public boolean getFlagD() {
        return this.flagD;
    }

    public boolean getFlagE() {
        return this.flagE;
    }

    public boolean getFlagF() {
        return this.flagF;
    }

    public boolean getFlagG() {
        return this.flagG;
    }


    /**
     * Each builder wraps exactly one EnvFlags, created in its constructor, so call builder() again
     * for an independent set of flags.
     */
    public static class EnvFlagsBuilder {

        public static ChangeQuickRedirect patchRedirect;

        /**
         * Target of every withFlagX call and the value build() returns; it is only assigned in the
         * constructor.
         */
        private EnvFlags flags;

        public EnvFlagsBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f9fb5b1b9de9c26160b0ffd483b4f63", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f9fb5b1b9de9c26160b0ffd483b4f63", new Class[0], Void.TYPE);
                return;
            }
            flags = new EnvFlags();
        }

        public EnvFlagsBuilder withFlagB(boolean flagB) {
            // The boolean argument is boxed as a Byte (true becomes 1, false becomes 0) for the
            // patch dispatch, while the declared parameter type stays Boolean.TYPE; for example,
            // withFlagB(true) sends Byte 1.
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(flagB ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4067b158ee5e4ac4a2cc2a06a528560d", 4611686018427387904L, new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class)) {
                return (EnvFlagsBuilder) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(flagB ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4067b158ee5e4ac4a2cc2a06a528560d", new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class);
            }
            // Returning this lets calls chain, as in
            // builder().withFlagB(true).withFlagD(true).build(), which yields B and D true and the
            // rest false.
            flags.setFlagB(flagB);
            return this;
        }

        /**
         * Follows the same pattern as withFlagB; a later call for the same flag overwrites an
         * earlier one, so withFlagC(true).withFlagC(false) leaves C false.
         */
        public EnvFlagsBuilder withFlagC(boolean flagC) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(flagC ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d7df32e6ff7023b75ef204dd72d95f25", 4611686018427387904L, new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class)) {
                return (EnvFlagsBuilder) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(flagC ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d7df32e6ff7023b75ef204dd72d95f25", new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class);
            }
            flags.setFlagC(flagC);
            return this;
        }

        public EnvFlagsBuilder withFlagD(boolean flagD) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(flagD ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "cc80f56f61c30d3c87d625a24ed71d64", 4611686018427387904L, new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class)) {
                return (EnvFlagsBuilder) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(flagD ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "cc80f56f61c30d3c87d625a24ed71d64", new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class);
            }
            flags.setFlagD(flagD);
            return this;
        }

        public EnvFlagsBuilder withFlagE(boolean flagE) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(flagE ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "91123377e4bdc6d32fe9f0ca792ba75e", 4611686018427387904L, new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class)) {
                return (EnvFlagsBuilder) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(flagE ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "91123377e4bdc6d32fe9f0ca792ba75e", new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class);
            }
            flags.setFlagE(flagE);
            return this;
        }

        public EnvFlagsBuilder withFlagF(boolean flagF) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(flagF ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a2ec1c0b3bc7193c85b0fd7b809c6dd4", 4611686018427387904L, new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class)) {
                return (EnvFlagsBuilder) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(flagF ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a2ec1c0b3bc7193c85b0fd7b809c6dd4", new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class);
            }
            flags.setFlagF(flagF);
            return this;
        }

        public EnvFlagsBuilder withFlagG(boolean flagG) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(flagG ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "9d8e1b389e3ca4b64a24ac9030dff84b", 4611686018427387904L, new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class)) {
                return (EnvFlagsBuilder) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(flagG ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "9d8e1b389e3ca4b64a24ac9030dff84b", new Class[]{Boolean.TYPE}, EnvFlagsBuilder.class);
            }
            flags.setFlagG(flagG);
            return this;
        }

        /**
         * Returns the wrapped instance itself, not a copy: calling build() twice gives the same
         * object, and any withFlagX call after build() changes a flag already handed out.
         */
        public EnvFlags build() {
            return flags;
        }
    }
}
