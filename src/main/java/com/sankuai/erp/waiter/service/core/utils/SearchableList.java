/*
 * Holds a source collection and the current keyword, and keeps a filtered list of the source items
 * that match it. updateKeyword drives everything: it trims the keyword and normalizes it through
 * the pluggable Matcher2. On a non-empty source it then either rescans every source item or prunes
 * the existing filtered list, and passes the result through transformItems. setSourceItems and
 * refresh set forceFilter, so the next pass rescans even if the keyword is unchanged. setMatcher
 * and clear do not re-filter by themselves.
 */
package com.sankuai.erp.waiter.service.core.utils;

import com.sankuai.erp.standard.logan.LoganLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 封装列表和搜索文本，用于根据文本过滤和拆分条目，例子如下:
 *
 * <pre>
 *  <code>
 * SearchableList<String> list = new SearchableList(new Matcher2() {
 *     public boolean matches(String sourceItem, String key) {
 *          return sourceItem.contains(key);
 *     }
 *     //...省略其它接口方法
 *  });
 *  list.setSourceItems(Arrays.asList("test", "abab", "bcde"));
 *  list.updateKeyword("b"); //根据b，执行转换之后size=2，匹配abab和bcde
 *
 * </code>
 * </pre>
 */
public class SearchableList<T> {

    public interface Matcher2<T> {

        /**
         * 对过滤后的条目做进一步转换
         *
         * @return 不要为空
         */
        List<T> transformItems(List<T> sourceItems);

        /**
         * 用于缩小搜索关键字的范围
         *
         * @return 如果isRefinement，则执行 removeNonMatching ，否则执行 rebuildFiltered
         */
        boolean isRefinement(String keyword);

        /**
         * 实现特定的匹配判断规则
         */
        boolean matches(T item, String keyword);

        /**
         * 规范化关键字，例如根据配置忽略大小写
         *
         * @return 不能为空
         */
        String normalize(String keyword);
    }

    /**
     * Starts as an immutable empty list; removeNonMatching returns early when this is empty, so it
     * never tries to remove from it.
     */
    private List<T> filteredItems = Collections.emptyList();

    private Collection<T> sourceItems = Collections.emptyList();

    private String currentKeyword = null;

    private Matcher2<T> matcher = null;

    /**
     * 是否强制过滤
     */
    private boolean forceFilter = false;

    public SearchableList(Matcher2<T> matcher2) {
        setMatcher(matcher2);
    }

    /**
     * 设置总数据，并刷新过滤后的条目
     */
    public void setSourceItems(Collection<T> sourceItems) {
        this.sourceItems = sourceItems;
        refresh();
    }

    /**
     * 重新执行搜索
     */
    public void refresh() {
        // Forcing makes updateKeyword skip its equality check and do a full rebuild instead of a
        // prune, so new source items are picked up.
        forceFilter = true;
        updateKeyword(currentKeyword);
    }

    /**
     * 更新对象查找关键字
     *
     * @param keyword 不能为空，如果为null，自动转换为空字符串
     * @return 如果此次更新导致过滤条目更改
     */
    public boolean updateKeyword(String keyword) {
        boolean changed = false;

        keyword = StringUtils2.trimToEmpty(keyword);
        // The comparison uses the trimmed keyword before normalize, while currentKeyword holds the
        // normalized one. For example, repeating updateKeyword("b") without forcing returns false
        // and does no work.
        if (forceFilter || !StringUtils2.isEqualSafe(currentKeyword, keyword)) {
            if (matcher == null) {
                currentKeyword = keyword;
                if (!CollectionUtils2.isEmpty(filteredItems)) {
                    filteredItems = Collections.emptyList();
                    changed = true;
                }
            } else {
                // If normalize throws, the error is logged and the trimmed keyword is used
                // unchanged.
                try {
                    keyword = matcher.normalize(keyword);
                } catch (Exception e) {
                    LoganLogger.log(e);
                }
                if (CollectionUtils2.isEmpty(sourceItems)) {
                    currentKeyword = keyword;
                    forceFilter = false;
                    if (!CollectionUtils2.isEmpty(filteredItems)) {
                        filteredItems = Collections.emptyList();
                        filteredItems = matcher.transformItems(filteredItems);
                        changed = true;
                    }
                } else {
                    if (forceFilter) {
                        rebuildFiltered(keyword);
                        forceFilter = false;
                    } else if (matcher.isRefinement(keyword) && StringUtils2.isPrefixSafe(keyword, currentKeyword)) {
                        // Pruning edits filteredItems in place, including the output of the
                        // previous transformItems call, so a list already returned by
                        // getFilteredItems changes too.
                        removeNonMatching(keyword);
                    } else {
                        //正常过滤
                        rebuildFiltered(keyword);
                    }

                    currentKeyword = keyword;
                    filteredItems = matcher.transformItems(filteredItems);
                    // This reports true after any rebuild or prune, even if the matching items
                    // turned out the same.
                    changed = true;
                }
            }
        }

        return changed;
    }

    /**
     * 只保留关键字所指向的，与新的搜索关键字匹配的条目，
     */
    private void removeNonMatching(String keyword) {
        if (CollectionUtils2.isEmpty(filteredItems) || matcher == null) {
            return;
        }

        final Iterator<T> iterator = filteredItems.iterator();
        while (iterator.hasNext()) {
            T pojo = iterator.next();
            if (!matcher.matches(pojo, keyword)) {
                iterator.remove();
            }
        }
    }

    /**
     * 过滤所有总数据，并将匹配的置入过滤后的条目
     */
    private void rebuildFiltered(String keyword) {
        // An empty keyword gives an empty result, not every item. In the class example,
        // updateKeyword("") leaves size() at 0.
        if (StringUtils2.isEmpty(keyword) || CollectionUtils2.isEmpty(sourceItems) || matcher == null) {
            filteredItems = Collections.emptyList();
            return;
        }

        filteredItems = new ArrayList<>();
        for (T sourceItem : sourceItems) {
            if (matcher.matches(sourceItem, keyword)) {
                filteredItems.add(sourceItem);
            }
        }
    }

    public int size() {
        return CollectionUtils2.isEmpty(filteredItems) ? 0 : filteredItems.size();
    }

    public T getItem(int position) {
        // Positions must lie between 0 and size() - 1.
        return filteredItems.get(position);
    }

    public List<T> getFilteredItems() {
        return filteredItems;
    }

    /**
     * The new matcher only takes effect on the next updateKeyword; call refresh to apply it to the
     * current keyword.
     */
    public void setMatcher(Matcher2<T> matcher) {
        this.matcher = matcher;
    }

    /**
     * Source items and keyword are reset, but the matcher is kept.
     */
    public void clear() {
        if (!CollectionUtils2.isEmpty(filteredItems)) {
            filteredItems = Collections.emptyList();
        }
        sourceItems = Collections.emptyList();
        currentKeyword = null;
    }
}
