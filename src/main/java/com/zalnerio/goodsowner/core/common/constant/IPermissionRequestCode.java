/*
 * Distinct request codes for runtime permission prompts, so each result can be matched to its
 * request.
 */
package com.zalnerio.goodsowner.core.common.constant;

public interface IPermissionRequestCode {

    int REQUECT_CODE_LOCATION = 1;

    int REQUECT_CODE_SDCARD = 2;

    int REQUECT_CODE_CAMERA = 3;

    int REQUECT_CODE_CONTACTS = 4;

    int REQUECT_CODE_PHONESTATE= 5;
}
