package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.IBitmap;

/**
 * setImageTool must run first. Every call throws IllegalStateException while no tool is set.
 */
public class ImageToolHolder {

    private static ImageTool imageTool;

    public interface ImageTool{

        String TOOL_NAME = "ImageTool";

        IBitmap scaleBitmap(IBitmap bitmap, int width, int height);

        IBitmap loadBitmap(String path, int width);

        IBitmap loadThumbnail(String path, int t);

    }

    public static void setImageTool(ImageTool imageTool) {
        ImageToolHolder.imageTool = imageTool;
    }

    public static IBitmap loadBitmap(String url, int width){
        if(imageTool == null){
            throw new IllegalStateException("No ImageTool ！ You must onInit an ImageTools");
        }
        return imageTool.loadBitmap(url, width);
    }

    public static IBitmap scaleBitmap(IBitmap sourceBitmap, int width, int height){
        if(imageTool == null){
            throw new IllegalStateException("No ImageTool ！ You must onInit an ImageTools");
        }
        return imageTool.scaleBitmap(sourceBitmap, width, height);
    }

    /**
     * width is passed to the tool as its second loadThumbnail argument.
     */
    public static IBitmap loadThumbnail(String path, int width){
        if(imageTool == null){
            throw new IllegalStateException("No ImageTool ！ You must onInit an ImageTools");
        }
        return imageTool.loadThumbnail(path, width);
    }
}
