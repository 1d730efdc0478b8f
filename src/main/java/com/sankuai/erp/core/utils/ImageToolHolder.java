/*
 * Routes image loading and scaling through one static ImageTool registered with setImageTool. Each
 * static wrapper throws IllegalStateException while no tool is set, and otherwise delegates
 * unchanged.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.IBitmap;

public class ImageToolHolder {

    private static ImageTool imageTool;

    public interface ImageTool{

        String TOOL_NAME = "ImageTool";

        IBitmap scaleImage(IBitmap bitmap, int width, int height);

        /**
         * 加载图片并缩放到正好 targetWidth 宽（保持宽高比）
         */
        IBitmap loadImageWithWidth(String path, int targetWidth);

        /**
         * 加载图片，宽于 targetWidth 时缩小到 targetWidth（保持宽高比）
         */
        IBitmap loadImageWithMaxWidth(String path, int targetWidth);

    }

    public static void setImageTool(ImageTool imageTool) {
        ImageToolHolder.imageTool = imageTool;
    }

    /**
     * The result is scaled to exactly width with the aspect ratio kept, so narrower images are
     * enlarged, unlike in loadThumbnail.
     */
    public static IBitmap loadBitmap(String url, int width){
        if(imageTool == null){
            throw new IllegalStateException("No ImageTool ！ You must onInit an ImageTools");
        }
        return imageTool.loadImageWithWidth(url, width);
    }

    public static IBitmap scaleBitmap(IBitmap sourceBitmap, int width, int height){
        if(imageTool == null){
            throw new IllegalStateException("No ImageTool ！ You must onInit an ImageTools");
        }
        return imageTool.scaleImage(sourceBitmap, width, height);
    }

    /**
     * width is the largest width: wider images are shrunk to it.
     */
    public static IBitmap loadThumbnail(String path, int width){
        // An image already narrower than width keeps its size; for example, a 300-pixel-wide image
        // with width 500 stays 300 wide.
        if(imageTool == null){
            throw new IllegalStateException("No ImageTool ！ You must onInit an ImageTools");
        }
        return imageTool.loadImageWithMaxWidth(path, width);
    }
}
