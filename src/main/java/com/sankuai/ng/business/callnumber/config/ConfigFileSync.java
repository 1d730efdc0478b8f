/*
 * Writes a default JSON template for a config class, then polls a same-named file and passes what
 * it holds to a callback. loadAndWatch reads the directory from a static appLogDir field through
 * reflection and writes inner_<fileName> once from a populated default object. It then starts a
 * five-second interval that re-reads <fileName> and hands the parsed object to the callback.
 * populateFields fills nested objects so that the template shows every nested field.
 */
package com.sankuai.ng.business.callnumber.config;

import com.sankuai.ng.commonutils.FileUtils;
import com.sankuai.ng.commonutils.JsonUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class ConfigFileSync {
    /**
     * 创建（或补全）对象，并递归补全 com.sankuai 包下类型的字段
     */
    private static Object populateFields(Class clazz, Object object) {
        try {
            Object object1;
            // A null object is replaced by a fresh instance from the no-arg constructor; without
            // an accessible one, the whole call returns null.
            if (object == null) {
                object1 =  clazz.newInstance();
            } else {
                object1 = object;
            }

            // Only fields declared on clazz itself are visited; inherited fields are left as they
            // are.
            Field[] declaredFields = clazz.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                Object subobject = field.get(object1);

                Class fieldType = field.getType();
                // Only fields whose type's package name contains "com.sankuai" are descended into,
                // and a null value there becomes a new populated instance. Primitive fields have
                // no package and are written back unchanged.
                if (fieldType != null && fieldType.getPackage() != null && fieldType.getPackage().toString().contains("com.sankuai")) {
                    subobject = populateFields(field.getType(), subobject);
                }
                field.set(object1, subobject);
            }

            return object1;

        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection or construction failure makes the method return null rather than a
            // partly filled object.
            return null;
        }
    }

    /**
     * 首次写出默认配置到 inner_ 文件，之后每5秒读取配置文件并回调
     */
    public static <T> void loadAndWatch(T defaultConfig, Class<T> clazz, String fileName, Function<T, Void> covert) {
        File config = null;
        File fileDefault;
        try {
            // If the class or field lookup fails, config stays null and the interval below never
            // reads a file, so the callback is never called.
            Class appInfo = Class.forName("com.sankuai.ng.common.info.a");
            Field field = appInfo.getField("appLogDir");
            field.setAccessible(true);
            String dir = (String) field.get(appInfo);
            fileDefault = new File(dir + "/inner_" + fileName);
            config = new File(dir + "/" + fileName);

            // The template is written only when the file is absent, so an existing inner_ file is
            // never rewritten when the class later gains fields.
            if (!fileDefault.exists()) {
                defaultConfig = (T) populateFields(clazz, defaultConfig);
                String configDefault = JsonUtils.toJson(defaultConfig);
                FileUtils.writeString(fileDefault, configDefault, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        File finalConfig = config;
        // Observable.interval ticks on RxJava's computation scheduler by default, so the callback
        // runs there on every tick, whether or not the file changed.
        Observable.interval(5, TimeUnit.SECONDS).subscribe(new FileIntervalConsumer(finalConfig) {
            @Override
            public void accept(Object o) throws Exception {
                onInterval((Long) o);
            }

            public void onInterval(Long aLong) throws Exception{
                // Existence is checked on every tick, so a file created later takes effect on the
                // next tick, and deleting it pauses the callbacks.
                try {
                    if (file != null && file.exists()) {
                        String config = FileUtils.readString(file);
                        covert.apply(JsonUtils.fromJson(config, clazz));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static abstract class FileIntervalConsumer<T> implements Consumer<T> {
        public File file;
        public FileIntervalConsumer(File file) {
            this.file = file;
        }
    }
}
