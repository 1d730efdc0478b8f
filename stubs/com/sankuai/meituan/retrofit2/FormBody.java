package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's retrofit (not in the tree): a form body, its encoded names and values in order
 * (its bytes are the pairs as name=value joined by &).
 */
public final class FormBody extends RequestBody {

    private final List<String> encodedNames;
    private final List<String> encodedValues;

    private FormBody(List<String> encodedNames, List<String> encodedValues) {
        super(join(encodedNames, encodedValues), "application/x-www-form-urlencoded");
        this.encodedNames = encodedNames;
        this.encodedValues = encodedValues;
    }

    private static byte[] join(List<String> names, List<String> values) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            form.append(i == 0 ? "" : "&").append(names.get(i)).append('=').append(values.get(i));
        }
        return form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public int size() {
        return encodedNames.size();
    }

    public String encodedName(int index) {
        return encodedNames.get(index);
    }

    public String encodedValue(int index) {
        return encodedValues.get(index);
    }

    public static final class Builder {
        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();

        public Builder addEncoded(String name, String value) {
            names.add(name);
            values.add(value);
            return this;
        }

        public FormBody build() {
            return new FormBody(names, values);
        }
    }
}
