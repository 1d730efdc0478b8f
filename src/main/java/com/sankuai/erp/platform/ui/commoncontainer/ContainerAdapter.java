/*
 * Holds the data list behind a CommonContainer and builds one view per position on request.
 * updateData swaps the list and makes the attached container rebuild its children.
 */
package com.sankuai.erp.platform.ui.commoncontainer;

import android.view.View;

import java.util.List;

/**
 * 容器数据适配器
 */
public abstract class ContainerAdapter<T>
{
    private CommonContainer container;
    private List<T> data;

    public abstract View createView(int position);

    public void setData(List<T> data)
    {
        if (data != null)
        {
            this.data = data;
        }
    }

    public void setContainer(CommonContainer commonContainer)
    {
        this.container = commonContainer;
    }

    public void updateData(List<T> data)
    {
        // Until setContainer has run this does nothing, not even store the list; setData stores a
        // list without refreshing.
        if (data != null && this.container != null)
        {
            this.data = data;
            container.refreshChildren();
        }
    }

    public List<T> getData()
    {
        return data;
    }
}
