package com.sankuai.ng.retrofit2;

/**
 * 消息体的媒体类型（如 application/x-thrift），请求体以其文本形式携带
 */
public final class MediaType {

    private final String mediaType;

    private MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public static MediaType parse(String mediaType) {
        return mediaType == null ? null : new MediaType(mediaType.trim());
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
