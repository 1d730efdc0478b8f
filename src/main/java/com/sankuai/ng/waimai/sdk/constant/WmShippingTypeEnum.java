/*
 * Resolves a delivery mode from a numeric shipping type code, or from a delivery platform group,
 * and tells callers what each mode allows. Each constant has capability flags for delivery fee,
 * delivery capacity, tips before and after dispatch, limited or allowed cancellation, and
 * cancel-then-next-dispatch. The flags default to false and are switched on by overrides inside
 * individual constants. Integer codes resolve through the static sTypeMap, but code 4 is shared by
 * every third-party constant, so it is resolved further through a platform group and the private
 * switch-based getType. isThirdPartyGroup and useNewApi then classify the resolved constant.
 */
package com.sankuai.ng.waimai.sdk.constant;

import com.sankuai.ng.config.sdk.delivery.DeliveryPlatformConfig;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedDeliveryPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderShippingTypeEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 配送方式
 */
public enum WmShippingTypeEnum {
    // @formatter:off

    OTHER(-1, "其他"),
    SELF(1, "自配送"),
    SPECIAL(2, "专送"),
    /**
     * CROWD is the only constant outside code 4 that overrides any flag: fee, both tip kinds,
     * cancellation and cancelThenSelf are all true.
     */
    CROWD(3, "众包配送") {
        @Override
        public boolean getDeliveryFee() {
            return true;
        }

        @Override
        public boolean addBeforeTips() {
            return true;
        }

        @Override
        public boolean addAfterTips() {
            return true;
        }

        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    /**
     * 第三方配送-旧
     */
    @Deprecated
    THIRD_PARTY(4, "第三方配送"),

    /**
     * THIRD_PARTY_GROUP is the constant registered for code 4, but getType(int, ...) never returns
     * it, because any code-4 lookup is redirected to a platform-specific constant; its group is
     * OTHER, set by the two-argument constructor.
     */
    THIRD_PARTY_GROUP(4, "聚合配送-仅操作按钮用"),
    /**
     * DADA is the only mode with limitDeliveryCancel true, and also enables the fee and
     * after-dispatch tips; unlike the other platform constants it is not in useNewApi.
     */
    THIRD_PARTY_DADA(4, "达达配送", WmDeliveryPlatformServiceEnum.Group.DADA) {
        @Override
        public boolean getDeliveryFee() {
            return true;
        }

        @Override
        public boolean addAfterTips() {
            return true;
        }

        @Override
        public boolean limitDeliveryCancel() {
            return true;
        }

        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    /**
     * MT_DELIVERY is the only constant whose getDeliveryService returns true.
     */
    THIRD_PARTY_MT(4, "美团配送", WmDeliveryPlatformServiceEnum.Group.MT_DELIVERY) {
        @Override
        public boolean getDeliveryService() {
            return true;
        }

        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    THIRD_PARTY_SF(4, "顺丰配送", WmDeliveryPlatformServiceEnum.Group.SF) {
        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    THIRD_PARTY_FENG_NIAO_PT(4, "蜂鸟跑腿", WmDeliveryPlatformServiceEnum.Group.FENG_NIAO_PT) {
        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    /**
     * This override returns false, the same as the default, so FENG_NIAO ends up with the same
     * flags as SF and the other cancel-only platforms.
     */
    THIRD_PARTY_FENG_NIAO(4, "蜂鸟即配", WmDeliveryPlatformServiceEnum.Group.FENG_NIAO) {
        @Override
        public boolean getDeliveryService() {
            return false;
        }

        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    THIRD_PARTY_UU_PT(4, "UU跑腿", WmDeliveryPlatformServiceEnum.Group.UU_PT) {
        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    THIRD_PARTY_SHAN_SONG(4, "闪送", WmDeliveryPlatformServiceEnum.Group.SHAN_SONG) {
        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    THIRD_PARTY_CAO_CAO_PT(4, "曹操跑腿", WmDeliveryPlatformServiceEnum.Group.CAO_CAO_PT) {
        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    THIRD_PARTY_CAO_CAO_SONG(4, "曹操送", WmDeliveryPlatformServiceEnum.Group.CAO_CAO_SONG) {
        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    THIRD_PARTY_BANG_LA(4, "帮啦", WmDeliveryPlatformServiceEnum.Group.BANG_LA) {
        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    THIRD_PARTY_K_ELOOP(4, "快跑者", WmDeliveryPlatformServiceEnum.Group.K_ELOOP) {
        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    },
    THIRD_PARTY_AGGREGATION_AUTO_DISPATCH(4, "自动派单发起", WmDeliveryPlatformServiceEnum.Group.AGGREGATION_AUTO_DISPATCH) {
        @Override
        public boolean canDeliveryCancel() {
            return true;
        }

        @Override
        public boolean cancelThenSelf() {
            return true;
        }
    };

    // @formatter:on

    public static final int TYPE_THIRD_PARTY = 4;

    /**
     * Keyed by type; the several constants sharing code 4 cannot all be registered, since a later
     * put for the same key would replace the earlier one.
     */
    @NonNull
    private static Map<Integer, WmShippingTypeEnum> sTypeMap = new HashMap<>(7);

    public int type;
    public String name;
    /**
     * Drives nothing in this enum's own lookups; getType resolves the group to a constant through
     * the switch rather than reading this field.
     */
    public WmDeliveryPlatformServiceEnum.Group deliveryPlatformTypeGroup;

    static {
        sTypeMap.put(OTHER.type, OTHER);
        sTypeMap.put(SELF.type, SELF);
        sTypeMap.put(SPECIAL.type, SPECIAL);
        // The deprecated THIRD_PARTY and the platform-specific constants are never stored, so a
        // map lookup alone can only yield these five.
        sTypeMap.put(CROWD.type, CROWD);
        // 可能会重复定义，注意只能有一个
        sTypeMap.put(THIRD_PARTY_GROUP.type, THIRD_PARTY_GROUP);
    }

    /**
     * 获取配送费情况
     *
     * @return 是否需要获取配送费
     */
    public boolean getDeliveryFee() {
        // Base implementations all return false, so a constant only gains a capability through its
        // own override.
        return false;
    }

    /**
     * 是否需要取运力 （运力和配送费不一样）
     *
     * @return 是否需要获取运力
     */
    public boolean getDeliveryService() {
        return false;
    }

    /**
     * 是否可添加追加小费(下单前)
     *
     * @return 是否可添加追加小费(下单前)
     */
    public boolean addBeforeTips() {
        return false;
    }

    /**
     * 是否可添加追加小费(下单后)
     *
     * @return 是否可添加追加小费(下单后)
     */
    public boolean addAfterTips() {
        return false;
    }

    /**
     * 是否限制取消配送
     *
     * @return 是否限制取消配送
     */
    public boolean limitDeliveryCancel() {
        return false;
    }


    /**
     * 是否可取消配送
     *
     * @return 是否可取消配送
     */
    public boolean canDeliveryCancel() {
        return false;
    }


    /**
     * 取消配送后是否才能取下一棒配送
     */
    public boolean cancelThenSelf() {
        return false;
    }

    WmShippingTypeEnum(int type, String name, WmDeliveryPlatformServiceEnum.Group deliveryPlatformTypeGroup) {
        this.type = type;
        this.name = name;
        this.deliveryPlatformTypeGroup = deliveryPlatformTypeGroup;
    }

    /**
     * Constants built without a group get Group.OTHER, so the group field is never null.
     */
    WmShippingTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
        this.deliveryPlatformTypeGroup = WmDeliveryPlatformServiceEnum.Group.OTHER;
    }

    @NonNull
    public static WmShippingTypeEnum getType(int type, @Nullable UnifiedDeliveryPlatformTypeEnum udpte) {
        // Traces: getType(1, x) gives SELF; getType(99, x) finds nothing and gives OTHER;
        // getType(4, udpte) first finds THIRD_PARTY_GROUP, then replaces it with the platform
        // constant for udpte's group. udpte is read only when the code is 4.
        WmShippingTypeEnum target = sTypeMap.get(type);
        if (type == THIRD_PARTY_GROUP.type) {
            // Whatever group getGroup yields goes through the switch, so an unmatched platform
            // ends as OTHER and not as THIRD_PARTY_GROUP.
            target = getType(WmDeliveryPlatformServiceEnum.Group.getGroup(udpte));
        } else if (target == null) {
            target = OTHER;
        }
        return target;
    }

    private static WmShippingTypeEnum getType(@NonNull WmDeliveryPlatformServiceEnum.Group group) {
        WmShippingTypeEnum target;
        // Switching on a null enum throws NullPointerException, so the group must be non-null
        // here.
        switch (group) {
            case AGGREGATION_AUTO_DISPATCH:
                target = THIRD_PARTY_AGGREGATION_AUTO_DISPATCH;
                break;
            case MT_DELIVERY:
                target = THIRD_PARTY_MT;
                break;
            case DADA:
                target = THIRD_PARTY_DADA;
                break;
            case SF:
                target = THIRD_PARTY_SF;
                break;
            case FENG_NIAO_PT:
                target = THIRD_PARTY_FENG_NIAO_PT;
                break;
            case FENG_NIAO:
                target = THIRD_PARTY_FENG_NIAO;
                break;
            case UU_PT:
                target = THIRD_PARTY_UU_PT;
                break;
            case SHAN_SONG:
                target = THIRD_PARTY_SHAN_SONG;
                break;
            case CAO_CAO_PT:
                target = THIRD_PARTY_CAO_CAO_PT;
                break;
            case CAO_CAO_SONG:
                target = THIRD_PARTY_CAO_CAO_SONG;
                break;
            case BANG_LA:
                target = THIRD_PARTY_BANG_LA;
                break;
            case K_ELOOP:
                target = THIRD_PARTY_K_ELOOP;
                break;
            // Every group without its own case, Group.OTHER included, maps to OTHER.
            default:
                target = OTHER;
                break;

        }
        return target;
    }

    public static WmShippingTypeEnum getType(@NonNull DeliveryPlatformConfig deliveryPlatformConfig) {
        // Enum valueOf throws IllegalArgumentException when the config's group name matches no
        // Group constant, and NullPointerException when it is null; a matched name then goes
        // through the same switch as the code-4 path.
        return getType(WmDeliveryPlatformServiceEnum.Group.valueOf(deliveryPlatformConfig.getGroupName()));
    }

    @NonNull
    public static WmShippingTypeEnum getType(@Nullable UnifiedWmOrderShippingTypeEnum unifiedShippingType, @Nullable UnifiedDeliveryPlatformTypeEnum udpte) {
        // The unified shipping type is turned into the integer code first, so an unknown or
        // unmatched type falls through to OTHER exactly as in getType(int, ...).
        final int type = UnifiedWmOrderShippingTypeEnum.getCode(unifiedShippingType);
        return getType(type, udpte);
    }

    public static boolean isThirdPartyGroup(WmShippingTypeEnum shippingType) {
        // True for every constant with code 4: THIRD_PARTY, THIRD_PARTY_GROUP and all platform
        // constants. A null argument throws NullPointerException.
        return shippingType.type == TYPE_THIRD_PARTY;
    }

    /**
     * 判断配送方式是否使用新的Api
     *
     * @param shippingType 配送方式
     * @return 是否使用新的api
     */
    public static boolean useNewApi(WmShippingTypeEnum shippingType) {
        // The constant is the receiver of equals, so a null argument gives false rather than
        // throwing. Code-4 constants left out are DADA, THIRD_PARTY and THIRD_PARTY_GROUP.
        return THIRD_PARTY_MT.equals(shippingType) ||
                THIRD_PARTY_SF.equals(shippingType) ||
                THIRD_PARTY_FENG_NIAO_PT.equals(shippingType) ||
                THIRD_PARTY_FENG_NIAO.equals(shippingType) ||
                THIRD_PARTY_UU_PT.equals(shippingType) ||
                THIRD_PARTY_SHAN_SONG.equals(shippingType) ||
                THIRD_PARTY_CAO_CAO_PT.equals(shippingType) ||
                THIRD_PARTY_CAO_CAO_SONG.equals(shippingType) ||
                THIRD_PARTY_BANG_LA.equals(shippingType) ||
                THIRD_PARTY_K_ELOOP.equals(shippingType) ||
                THIRD_PARTY_AGGREGATION_AUTO_DISPATCH.equals(shippingType);
    }
}
