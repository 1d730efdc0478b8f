/*
 * Stores a card's top-left and bottom-right corners as "x,y" strings and parses them into a Point
 * each time a getter is called. Nothing is cached, so every call returns a new Point.
 */
package com.sankuai.ng.business.goods.common.bean;

import org.apache.http.util.TextUtils;

/**
 * @description : 图片中的点位信息（foodStartPoint、foodEndPoint）
 **/
public class PostPosition {
    /**
     * 左上角坐标
     */
    protected String foodStartPoint;
    /**
     * 右下角坐标
     */
    protected String foodEndPoint;

    public Point getStartPoint() {
        return Point.fromStr(foodStartPoint);
    }

    public Point getEndPoint() {
        return Point.fromStr(foodEndPoint);
    }

    public static class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Falls back to (0,0) when the text is empty, does not split into exactly two parts, or
         * either part is not a float. "0.25,0.1" gives (0.25, 0.1). "1,2,3" gives (0,0), and so
         * does "1," because split drops trailing empty strings.
         */
        public static Point fromStr(String foodPoint) {
            Point point;
            if (!TextUtils.isEmpty(foodPoint)) {
                String[] split = foodPoint.split(",");
                if (split.length != 2) {
                    point = new Point(0, 0);
                } else {
                    try {
                        point = new Point((Float.parseFloat(split[0])), (Float.parseFloat(split[1])));
                    } catch (NumberFormatException e) {
                        point = new Point(0, 0);
                    }
                }
            } else {
                point = new Point(0, 0);
            }
            return point;
        }
    }
}
