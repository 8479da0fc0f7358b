// Stand-in for Engine's data-binding mapper (com.drake.engine), not served by any registry: the
// app's merged mapper instantiates it; Engine ships no binding layouts, so it maps nothing.
package com.drake.engine;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
    }
}
