/*
 * Keeps shared Paint objects for drawing text, keyed by font size, scales, boldness and typeface
 * name, and resolves typeface names to Typeface objects through a small LRU cache. getPaint builds
 * the key and, on a miss, calls loadTypeface. loadTypeface tries a font file path, a configured
 * name-to-path mapping, the TypefaceFactory from AndroidEnvironment, the root font name, the
 * system serif families and finally MONOSPACE. It reports the name it actually used through the
 * static currentTypefaceName, which getPaint reads right after the call; both run inside the
 * paintCache lock, so that field is only meaningful there.
 */
package com.sankuai.erp.print.image;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.LruCache;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.TypefaceMapping;
import com.sankuai.erp.core.font.TypefaceCache;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 画笔缓存
 */
public class PaintCache {

    private static final String SERIF = "serif";
    private static final String SANS_SERIF = "sans-serif";
    private static final String MONOSPACE = "monospace";
    private static final String DEFAULT_FONT = "default";
    /**
     * Field logger.
     */
    private static final Logger2 logger = LoggerFactory2.getLogger("AndroidPaintCache");
    /**
     * 画笔缓存Map
     */
    private static final Map<String, Paint> paintCache = new ConcurrentHashMap<>();
    /**
     * 字体缓存容量
     */
    private static final int CACHE_SIZE = 16;
    /**
     * 字体缓存map
     */
    private static final LruCache<String, Typeface> typefaceCache = new LruCache<>(CACHE_SIZE);
    /**
     * The loaded families.
     */
    private static final HashSet<String> loadedFamilies = new HashSet<>();
    /**
     * Names whose last load resolved to another name, such as the root font or MONOSPACE.
     */
    private static final HashSet<String> fallbackFamilies = new HashSet<>();
    /**
     * Carries the result from loadTypeface back to getPaint: it is set to the name actually
     * resolved, which may be a fallback such as MONOSPACE or the root font.
     */
    private static String currentTypefaceName = "";

    /**
     * 获取画笔
     *
     * @param printFont 字体
     * @return 填充画笔
     */
    static Paint getPaint(PrintFont printFont) {
        //获取缓存画笔
        int textSize = printFont.fontSize;
        float xFollowFont = printFont.xFontScale;
        float yFollowFont = printFont.yFontScale;
        boolean bold = printFont.bold;
        // A null or empty typeface name is treated as MONOSPACE, so unnamed fonts share the
        // monospace paints.
        String typeface = PrinterTextUtils.isEmpty(printFont.typeface) ? MONOSPACE : printFont.typeface;

        // The key joins size, x scale, y scale, boldness and name with no separators; size 24,
        // scales 1.0 and 2.0, bold and monospace give "241.02.0truemonospace".
        String sign = String.valueOf(textSize) + xFollowFont + yFollowFont + bold + typeface;
        // Every cache read and write, and the currentTypefaceName hand-off, run under this lock.
        // The ConcurrentHashMap alone would not stop two threads from building the same paint or
        // overwriting the shared name.
        synchronized (paintCache) {
            Paint paint;
            if (paintCache.containsKey(sign)) {
                paint = paintCache.get(sign);
            } else {
                // Reset first so that the value read below comes only from this load.
                currentTypefaceName = "";
                Typeface tp = loadTypeface(typeface, printFont.rootTypefaceName);
                // Marks the resolved name as tried, which lets later loads of a name evicted from
                // typefaceCache take the shortcut fallbacks in loadTypeface.
                loadedFamilies.add(currentTypefaceName);
                // When loading fell back to another name, the key is rebuilt with the resolved
                // name. Every unknown name that resolves to MONOSPACE then shares the one
                // monospace paint of the same size and style.
                if (!PrinterTextUtils.equalsNullSafe(currentTypefaceName, typeface)) {
                    sign = String.valueOf(textSize) + xFollowFont + yFollowFont + bold + currentTypefaceName;
                }
                if (paintCache.containsKey(sign)) {
                    paint = paintCache.get(sign);
                } else {
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setFakeBoldText(bold);
                    paint.setTypeface(tp);
                    // Text size follows the vertical scale, and textScaleX stretches the width by
                    // x/y, giving an effective horizontal size of fontSize times xFontScale: size
                    // 24 with x 2 and y 1 stays size 24, drawn twice as wide.
                    paint.setTextSize(textSize * yFollowFont);
                    paint.setTextScaleX(xFollowFont / yFollowFont);
                    paintCache.put(sign, paint);
                }
            }
            return paint;
        }
    }

    /**
     * 清除缓存
     */
    public static synchronized void clearCache() {
        synchronized (paintCache) {
            paintCache.clear();
            loadedFamilies.clear();
            fallbackFamilies.clear();
        }
        typefaceCache.evictAll();
    }

    /**
     * Resolves a name to a Typeface and sets currentTypefaceName to the name that supplied it.
     * Every branch that fails to load ends in Typeface.MONOSPACE, and any exception is logged and
     * also yields MONOSPACE.
     */
    private static Typeface loadTypeface(String typeface, String rootFontName) {
        Typeface tp;
        try {
            if (typeface == null) { //代码兜底处理
                tp = Typeface.MONOSPACE;
                currentTypefaceName = MONOSPACE;
            } else {
                tp = typefaceCache.get(typeface);
                if (tp != null) {
                    currentTypefaceName = typeface;
                } else {
                    // A name in fallbackFamilies but missing from the cache fell back earlier.
                    // A cached root font is reused first, then a cached MONOSPACE, before any
                    // reload is tried.
                    if (fallbackFamilies.contains(typeface)) {
                        if (loadedFamilies.contains(rootFontName)) {
                            tp = typefaceCache.get(rootFontName);
                            if (tp != null) {
                                currentTypefaceName = rootFontName;
                                return tp;
                            }
                        }
                        if (loadedFamilies.contains(MONOSPACE)) {
                            Typeface typeface1 = typefaceCache.get(MONOSPACE);
                            if (typeface1 != null) {
                                currentTypefaceName = MONOSPACE;
                                return Typeface.MONOSPACE;
                            }
                        }
                    }

                    // The name is tried first as a file path and then as a configured mapping
                    // name; both loaders put successes into typefaceCache.
                    tp = loadTypefaceFromFile(typeface);
                    if (tp == null) {
                        tp = loadCustomTypeface(typeface);
                    }
                    if (tp != null) {
                        currentTypefaceName = typeface;
                        logger.info("从自定义文件路径{}字体成功", typeface);
                    } else {
                        tp = loadTypefaceFromFactory(typeface);
                        if (tp != null) {
                            currentTypefaceName = typeface;
                            logger.info("从字体工厂加载{}字体成功", typeface);
                        } else if (!PrinterTextUtils.isEmpty(rootFontName) && (tp = loadRootTypeface(rootFontName)) != null) {
                            currentTypefaceName = rootFontName;
                            logger.info("加载XML根标签指定{}字体成功", rootFontName);

                        } else if (PrinterTextUtils.equalsNullSafe(typeface, SANS_SERIF) || PrinterTextUtils.equalsNullSafe(typeface, SERIF)) {
                            // sans-serif and serif map to the system families of the same name and
                            // are cached under it.
                            tp = Typeface.create(typeface, Typeface.NORMAL);
                            typefaceCache.put(typeface, tp);
                            currentTypefaceName = typeface;
                            logger.info("创建了{}字体，info -> {}", typeface, tp.toString());
                        } else if (PrinterTextUtils.equalsNullSafe(typeface, DEFAULT_FONT)) {
                            // default is cached as MONOSPACE under its own name, so later lookups
                            // hit the cache directly.
                            currentTypefaceName = typeface;
                            tp = Typeface.MONOSPACE;
                            typefaceCache.put(typeface, tp);
                            logger.info("创建了{}字体，info -> {}", typeface, tp.toString());

                        } else {
                            // Any other unknown name is cached only under MONOSPACE and not under
                            // its own name, so its next lookup misses the cache and goes through
                            // the fallbackFamilies shortcut instead.
                            tp = Typeface.MONOSPACE;
                            currentTypefaceName = MONOSPACE;
                            typefaceCache.put(MONOSPACE, tp);
                            logger.info("创建了字体 Typeface.MONOSPACE，info -> {}", tp.toString());
                        }
                    }
                    // Recorded even when loading fell back; a fallback also enables that shortcut
                    // on later calls.
                    loadedFamilies.add(typeface);
                    if (!typeface.equals(currentTypefaceName)) {
                        fallbackFamilies.add(typeface);
                    } else {
                        fallbackFamilies.remove(typeface);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("loadTypeface：typeface:{}  ", typeface, e);
            currentTypefaceName = MONOSPACE;
            tp = Typeface.MONOSPACE;
            typefaceCache.put(MONOSPACE, tp);
        }
        return tp;
    }

    /**
     * Uses the same file, mapping and factory chain as for the element's own typeface, but returns
     * null instead of a default so loadTypeface can move on to its next fallback. A success is
     * cached under the root name.
     */
    private static Typeface loadRootTypeface(String fontName) {
        Typeface tf = null;
        try {
            tf = typefaceCache.get(fontName);
            if (tf != null) {
                logger.info("loadRootFont -> CACHE加载{}字体成功, 字体信息{}", fontName, tf.toString());
            } else {
                tf = loadTypefaceFromFile(fontName);
                if (tf == null) {
                    tf = loadCustomTypeface(fontName);
                }
                if (tf == null) {
                    tf = loadTypefaceFromFactory(fontName);
                }
                if (tf == null) {
                    return null;
                }
                typefaceCache.put(fontName, tf);
            }
        } catch (Exception e) {
            logger.warn("loadRootFont -> 加载字体失败, {}", e);
            tf = null;
        }
        return tf;
    }

    /**
     * Treats the name as a file path. createFromFile throws for a missing or unreadable file,
     * which is swallowed and reported as null. Results are cached under the path, so a later call
     * with the same path skips the disk.
     */
    private static Typeface loadTypefaceFromFile(String filePath) {
        Typeface tf = null;
        try {
            tf = typefaceCache.get(filePath);
            if (tf != null) {
                logger.info("loadTypefaceFromFile -> CACHE加载{}字体成功, 字体信息{}", filePath, tf.toString());
            } else {
                tf = Typeface.createFromFile(filePath);
                if (tf != null) {
                    typefaceCache.put(filePath, tf);
                }
            }
        } catch (Exception ignore) {
            tf = null;
        }
        return tf;
    }

    /**
     * Looks the name up in the configured TypefaceMappings and loads the first mapped path that
     * succeeds; that typeface ends up cached under both the path and the name. Returns null when
     * no mapping matches or every mapped file fails.
     */
    private static Typeface loadCustomTypeface(String name) {
        Typeface tf = typefaceCache.get(name);
        if (tf == null) {
            List<TypefaceMapping> typefaceMappings = Environment.CONFIG.getTypefaceMappings();
            for (TypefaceMapping tm : typefaceMappings) {
                if (name.equals(tm.getName())) {
                    tf = loadTypefaceFromFile(tm.getPath());
                    if (tf != null) {
                        typefaceCache.put(name, tf);
                        return tf;
                    }
                }
            }
        } else {
            logger.info("loadCustomTypeface -> CACHE加载{}字体成功, 字体信息{}", name, tf.toString());
            return tf;
        }
        return null;
    }

    /**
     * Asks the TypefaceFactory held by AndroidEnvironment for the name. A missing factory, a null
     * result or an exception all give null, and only non-null results are cached.
     */
    private static Typeface loadTypefaceFromFactory(String fontName) {
        Typeface tf = null;
        if (fontName == null) {
            return null;
        }
        try {
            tf = typefaceCache.get(fontName);
            if (tf != null) {
                logger.info("loadTypefaceFromFactory -> CACHE加载{}字体成功, 字体信息{}", fontName, tf.toString());
            } else {
                TypefaceCache<Typeface> tfFactory = AndroidEnvironment.getTypefaceCache();
                if (tfFactory == null) {
                    return null;
                }
                tf = tfFactory.create(fontName);
                if (tf != null) {
                    typefaceCache.put(fontName, tf);
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            logger.warn("loadTypefaceFromFactory -> e: {}", e);
            tf = null;
        }
        return tf;
    }
}
