package com.umeng.comm.core.nets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement of the community SDK's request params (not served). A FileParam is kept as a file
 * part under the given name; a null value is not sent.
 */
public class ParamsHolder {
    private final Map<String, Object> params = new HashMap<String, Object>();
    private final List<FileParam> fileParams = new ArrayList<FileParam>();

    public void put(String key, Object value) {
        if (value instanceof FileParam) {
            ((FileParam) value).paramName = key;
            fileParams.add((FileParam) value);
        } else if (value != null) {
            params.put(key, value);
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public List<FileParam> getFileParams() {
        return fileParams;
    }

    public static class FileParam {
        public String paramName;
        public final String fileName;
        public final byte[] data;

        public FileParam(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }
}
