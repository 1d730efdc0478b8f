/*
 * 待办列表变化的监听：整表与总数，以及加入或移除的那一条（可能为空）
 */
package com.sankuai.ng.business.messagecenter.common.ui;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

import java.util.List;

public interface TodoChangeListener {

    /**
     * The count arrives separately from the list and is not derived from its size here.
     */
    void onListChanged(List<MessageVO> todoList, int count);

    void onTodoAdded(MessageVO messageVO);

    void onTodoRemoved(MessageVO messageVO);
}
