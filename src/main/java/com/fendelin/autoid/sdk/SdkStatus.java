package com.fendelin.autoid.sdk;

/**
 * Status of an SDK call. The loaded implementation answers with its own SdkStatus, which is
 * mapped onto this one by constant name, so the names must match.
 */
public enum SdkStatus {
    /** 成功 */
    SUCCESS,
    /** 失敗 */
    FAIL,
    /** パラメータ不正 */
    INVALID_PARAM,
    /** 実行不可 */
    NOT_PERMIT,
    /** 未サポート */
    NOT_SUPPORT,
    /** 登録済み */
    ALREADY_EXIST
}
