package com.sankuai.sjst.local.server.utils;

import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**   
 * 集合操作工具类  
 *    
 */
public class CollectionUtils {

	/**
	 * Raw, immutable and shared. Adding to it throws UnsupportedOperationException.
	 */
	public static final List EMPTY_LIST = Collections.emptyList();

	private CollectionUtils() {}
	
	/**
	 * @Title: isEmpty @Description: TODO(判断集合是否为空) @param col @return boolean
	 * 返回类型 @throws
	 */
	public static boolean isEmpty(Collection col) {
		return null == col || col.isEmpty();
	}

    /**
     * @Title: isNotEmpty @Description: TODO(判断集合是否不为空) @param col @return boolean
     * 返回类型 @throws
     */
    public static boolean isNotEmpty(Collection col) {
        return null != col && !col.isEmpty();
    }

	/**
	 * 判断集合是否为空.
	 * @param map map
	 * @return boolean
	 */
	public static boolean isEmpty(Map map) {
        return null == map || map.isEmpty();
    }
    /**
     * 判断集合是否为空.
     * @param map map
     * @return boolean
     */
    public static boolean isNotEmpty(Map map){
        return null != map && !map.isEmpty();
    }

	/**
	 * 判断多个集合中只要有一个为空，即为空
	 * @param col
	 * @param collections
	 * @return
	 */
	public static boolean isEmpty(Collection col, Collection... collections) {
		// True if any argument is null or empty. With no varargs this is just isEmpty(col).
		if (isEmpty(col)) {
			return true;
		} else {
			for (Collection c : collections) {
				if (isEmpty(c)) {
					return true;
				}
			}
		}

		return false;
	}
	
	/**
	 * 判断多个集合中只要有一个不为空，即为非空
	 * 
	 * @param col
	 * @param collections
	 * @return
	 */
	public static boolean isAllEmpty(Collection col, Collection... collections) {
		// True only when every argument is null or empty.
		if (!isEmpty(col)) {
			return false;
		} else {
			for (Collection c : collections) {
				if (!isEmpty(c)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * @Description: TODO(获得集合中的第一个元素) @param list @param
	 * defaultObj @return 返回类型 @throws
	 */
	public static <T> T getFirst(List<T> list, T defaultObj) {
		if (isEmpty(list)) {
			return defaultObj;
		} else {
			return list.get(0);
		}
	}

	/**
	 * @Description: TODO(获得集合中的最后一个元素)
	 * @param list
	 * @param defaultObj
	 * @return 返回类型 @throws
	 */
	public static <T> T getLast(List<T> list, T defaultObj) {
		if (isEmpty(list)) {
			return defaultObj;
		} else {
			return list.get(list.size() - 1);
		}
	}

	/**
	 * @Description: TODO(获得去重后的非空字段list)
	 * @param list
	 * @param function
	 * @param <Source>
	 * @param <Result>
	 * @return 返回类型 @throws
	 */
	public static <Source, Result> List<Result> listNotNullField(final List<Source> list,
			Function<Source, Result> function) {
		// Empty input gives an immutable list, otherwise a new mutable list.
		if (isEmpty(list) || function == null) {
			return Collections.emptyList();
		}
		List<Result> result = new ArrayList<Result>();
		for (Source source : list) {
			if (source != null) {
				Result r = function.transferTo(source);
				// Null sources and null results are skipped. Duplicates are dropped with contains,
				// keeping first-seen order, at quadratic cost for long lists.
				if (r != null && !result.contains(r)) {
					result.add(r);
				}
			}
		}
		return result;
	}


	/**
	 * The map must be non-null and mutable. A new list is created on the first value for a key.
	 */
	public static <KEY, T> void addValueToListInMap(Map<KEY, List<T>> map, final KEY key, final T t) {
		List<T> t2KeyList = map.get(key);
		if (t2KeyList == null) {
			t2KeyList = new ArrayList<T>();
			t2KeyList.add(t);
			map.put(key, t2KeyList);
		} else {
			t2KeyList.add(t);
		}
	}

	/**
	 * 求两个list的合集并去重
	 */
	public static <T> List<T> combineRemoveDuplicates(List<T> a, List<T> b) {
		// The result comes from ImmutableSet, so it is immutable and keeps first-occurrence order.
		return ImmutableSet.copyOf(Iterables.filter(Lists.newArrayList(Iterables.concat(a, b)), Predicates.not(Predicates.isNull()))).asList();
	}

	/**
	 * @Description: TODO(获得去重后的非空字段list)
	 */
	public static <Source, Result> List<Result> listNotNullField(Source[] sources, Function<Source, Result> function) {
		if (sources == null || function == null) {
			return Collections.emptyList();
		}
		return listNotNullField(Arrays.asList(sources), function);
	}

	/**
	 * 过滤掉不适合接收的元素
	 * @param originList
	 * @param transfer
	 * @param <T>
	 * @return
	 */
	public static <T> List<T> filter(List<T> originList, Transfer<T> transfer) {
		if (isEmpty(originList) || transfer == null) {
			return Collections.emptyList();
		}
		// Returns a new list on non-empty input, but the shared immutable empty list otherwise.
		List<T> result = Lists.newArrayList();
		for (T t : originList) {
			if (transfer.filter(t)) {
				result.add(t);
			}
		}
		return result;
	}

	/**
	 * 移除并返回数组第一个元素
	 *
	 * @param newArray
	 * @return
	 */
	public static <T> T removeFirstObj(List<T> newArray) {
		// Mutates the argument. Null or empty throws IllegalArgumentException instead of returning
		// null.
		if(isEmpty(newArray)) {
			throw new IllegalArgumentException();
		}
		return newArray.remove(0);
	}

	/**
	 * 获取指定元素的子集，如果总个数小于等于fromIndex，会返回空数组
	 * @param list
	 * @param fromIndex
	 * @param toIndex
	 * @param <T>
	 * @return
	 */
	public static <T> List<T> subList(List<T> list, int fromIndex, int toIndex) {
		// toIndex is clamped to the size. For example, size 5, fromIndex 2 and toIndex 10 give
		// elements 2 to 4. The result is a view backed by list, and a negative fromIndex still
		// throws.
		int size = isEmpty(list) ? 0 : Math.min(list.size(), toIndex);
		if (isEmpty(list) || fromIndex >= size) {
			return Collections.emptyList();
		}
		return list.subList(fromIndex, size);
	}

	/**
	 * 对集合中的元素去重
	 *
	 * @param list 去重的集合
	 * @param <T>  重复的元素
	 */
	public static <T> void removeDuplicate(List<T> list) {
		// Order is lost through HashSet. The list must be mutable and non-null.
		Set<T> set = new HashSet<>(list);
		list.clear();
		list.addAll(set);
	}

	public static <T> T firstObj(List<T> actions) throws IllegalArgumentException {
		if (isEmpty(actions)) {
			throw new IllegalArgumentException();
		} else {
			return actions.get(0);
		}
	}

	/**
	 * function that can transfer one object to another
	 */
	public static interface Function<T, D> {

		/**
		 * @Description: TODO(封装function的获得某一属性的值)
		 */
		D transferTo(T t);
	}

	/**
	 * transfer that can filter original object
	 */
	public static interface Transfer<T> {

	    /**
	     * 是否通过
	     *
	     * @param t
	     * @return
	     */
		boolean filter(T t);
	}

	/**
	 *
	 * @Description: TODO(封装join方法实现序列转字符串)
	 * @param iterator 序列
	 * @param seperator 分割符号
	 * @return java.lang.String
	 */
	public static String join(Iterator<?> iterator, String seperator) {
		StringBuilder str = new StringBuilder();
		boolean isFirst = true;
		// Null elements are appended as "null". An empty iterator gives "".
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (isFirst) {
				isFirst = false;
			} else {
				str.append(seperator);
			}
			str.append(obj);
		}
		return str.toString();
	}
}
