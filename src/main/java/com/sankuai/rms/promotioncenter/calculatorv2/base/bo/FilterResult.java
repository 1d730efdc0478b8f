/*
 * 过滤结果：留下的元素与被过滤掉的元素。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class FilterResult<T> {

    /**
     * Both lists start empty rather than null, so a result with nothing filtered still has two
     * usable lists.
     */
    private List<T> filterLeftList = new ArrayList<>();

    private List<T> filterOffList = new ArrayList<>();
}
