// Stand-in for BRV's data-binding mapper (com.drake.brv), not served by any registry: the app's
// merged mapper instantiates it; BRV ships no binding layouts, so it maps nothing.
package com.drake.brv;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
    }
}
