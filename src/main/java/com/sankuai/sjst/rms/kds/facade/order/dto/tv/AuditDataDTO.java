/*
 * Serializable holder grouping text, image and background-image audit items, with Lombok
 * generating accessors, equals, hashCode and toString.
 */
package com.sankuai.sjst.rms.kds.facade.order.dto.tv;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AuditDataDTO implements Serializable {

    private List<AuditTextContentDTO> text;

    private List<AuditImageContentDTO> image;

    private List<AuditImageContentDTO> backgroundImage;
}
