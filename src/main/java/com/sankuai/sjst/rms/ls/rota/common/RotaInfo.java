/*
 * Holds a shift handover's id, its handover number and its status code, and tests whether that
 * status is the finished code. DEFAULT is one shared instance from the no-argument constructor,
 * with all fields null.
 */
package com.sankuai.sjst.rms.ls.rota.common;

import com.sankuai.sjst.rms.ls.rota.common.enums.RotaStatusEnum;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RotaInfo {

    /**
     * 空对象
     */
    public static final RotaInfo DEFAULT = new RotaInfo();

    /**
     * id
     */
    private Long id;

    /**
     * 交班单号
     */
    private String rotaId;

    /**
     * 交班状态
     * {@link com.sankuai.sjst.rms.ls.rota.common.enums.RotaStatusEnum}
     */
    private Integer rotaStatus;

    public boolean isFinish(){
        // The enum code is the receiver of equals, so a null rotaStatus returns false rather than
        // throwing.
        return RotaStatusEnum.FINISH.getCode().equals(rotaStatus);
    }

    @Override
    public String toString() {
        return "RotaInfo{id=" + id + ", rotaId='" + rotaId + "', rotaStatus=" + rotaStatus + "}";
    }

}
