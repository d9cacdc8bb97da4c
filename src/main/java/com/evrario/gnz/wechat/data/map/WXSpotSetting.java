/*
 * Holds what every spot setting has: an appear type fixed at construction and an appear direction
 * that can be set later.
 */
package com.evrario.gnz.wechat.data.map;

/**
 * 生成点配置信息
 */
public class WXSpotSetting {
    public enum AppearType {
        UP,
        WALK
    }
    
    public enum AppearDirection {
        Left,
        Right,
        Down
    }
    
    /**
     * Null until setAppearDirection is called, since the constructor sets only the appear type.
     */
    private AppearDirection _direction;
    private AppearType _appearType;
    
    public WXSpotSetting(AppearType appearType) {
        _appearType = appearType;
    }
    
    /**
     * 获取出现类型
     */
    public AppearType getAppearType() {
        return _appearType;
    }
    
    /**
     * 获取从哪一个方向出现
     */
    public AppearDirection getAppeareDirection() {
        return _direction;
    }
    
    /**
     * 设置怪物出现的方向
     */
    public void setAppearDirection(AppearDirection dir) {
        _direction = dir;
    }
}
