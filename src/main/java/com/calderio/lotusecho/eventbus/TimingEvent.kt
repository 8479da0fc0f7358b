package com.calderio.lotusecho.eventbus

// 发送到EventBus中的数据
data class TimingEvent(
    val isOn : Int
)
