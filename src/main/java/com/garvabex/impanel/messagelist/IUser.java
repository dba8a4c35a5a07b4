package com.garvabex.impanel.messagelist;

/**
 * Describes a chat participant for display: id, name and local avatar file path.
 */
public interface IUser {
    /**
     * 获取用户id
     *
     * @return id
     */
    String getId();

    /**
     * 获取用户显示名称
     *
     * @return 用户显示名称
     */
    String getDisplayName();

    /**
     * 获取用户头像本地路径
     *
     * @return 头像本地路径
     */
    String getAvatarFilePath();
}
