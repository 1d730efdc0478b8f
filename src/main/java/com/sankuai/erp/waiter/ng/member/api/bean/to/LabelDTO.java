/*
 * Label shown for members; the two static methods convert lists between LabelDTO and
 * MemberLabelDTO, copying only id and name in order. memberCount and description are not carried
 * either way.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签 DTO
 */
public class LabelDTO {

    public long id;

    public String name;

    public int memberCount;

    public String description;

    public static List<LabelDTO> createTOList(List<MemberLabelDTO> labelDTOList){
        // A null or empty input returns a new empty list rather than null, and createMemberTOList
        // does the same.
        if(CollectionUtils2.isEmpty(labelDTOList)){
            return CollectionUtils2.newArrayList();
        }
        List<LabelDTO> labelDTOS = new ArrayList<>();
        for (MemberLabelDTO memberLabel : labelDTOList) {
            LabelDTO label = new LabelDTO();
            label.id = memberLabel.labelId;
            label.name = memberLabel.name;
            labelDTOS.add(label);
        }
        return labelDTOS;
    }

    public static List<MemberLabelDTO> createMemberTOList(List<LabelDTO> labelDTOList){
        if(CollectionUtils2.isEmpty(labelDTOList)){
            return CollectionUtils2.newArrayList();
        }
        List<MemberLabelDTO> labelDTOS = new ArrayList<>();
        for (LabelDTO memberLabel : labelDTOList) {
            MemberLabelDTO label = new MemberLabelDTO();
            label.labelId = memberLabel.id;
            label.name = memberLabel.name;
            labelDTOS.add(label);
        }
        return labelDTOS;
    }

    /**
     * Yields only the name, which may be null.
     */
    @Override
    public String toString() {
        return name;
    }
}
