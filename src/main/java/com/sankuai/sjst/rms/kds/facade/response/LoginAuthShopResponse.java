/*
 * Serializable holder for a list of LoginAuthShopDTO entries.
 */
package com.sankuai.sjst.rms.kds.facade.response;

import com.sankuai.sjst.rms.kds.facade.dto.LoginAuthShopDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class LoginAuthShopResponse implements Serializable {
    /**
     * This field is package-private, but Lombok still generates its public getter and setter.
     */
    List<LoginAuthShopDTO> loginAuthShopDTOList;
}
