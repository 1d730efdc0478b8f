/*
 * Links permission tag checks so that a link runs its own check only after the previous link's
 * check has passed. Evaluate waits for the previous link's evaluate() result and then either runs its
 * own tags() or passes the failed result on unchanged.
 */
package com.sankuai.ng.permission.tag;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public abstract class TagChain implements PermissionTag {

    private TagChain previous;


    public TagChain(TagChain previous) {
        this.previous = previous;
    }


    public final Single<TagResult> evaluate() {
        if (previous != null) {
            return previous.evaluate().flatMap(new Function(){
                @Override
                public Object apply(Object o) throws Exception {
                    return next((TagResult) o);
                }
                public SingleSource<? extends TagResult> next(TagResult result) throws Exception {
                    // A failed result from the previous link is wrapped as is, so this link's
                    // tags() is never subscribed to.
                    return result.passed ? tags() : Single.just(result);
                }
            });
        }

        return tags();
    }

    @Override
    public abstract Single<TagResult> tags();
}
