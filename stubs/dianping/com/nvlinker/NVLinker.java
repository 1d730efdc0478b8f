/*
 * 替身（stand-in for the maker's network-linker SDK）：只有宿主交给日志上传 SDK 的身份信息接口（设备 uuid、用户 id）。
 */
package dianping.com.nvlinker;

public final class NVLinker {
    private NVLinker() {
    }

    public interface InfoProvider {

        String getUuid();

        String getUserId();
    }
}
