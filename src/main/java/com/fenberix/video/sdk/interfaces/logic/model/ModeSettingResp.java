/*
 * Empty type with no fields, delivered to onModeSettingResp.
 */
package com.fenberix.video.sdk.interfaces.logic.model;

public class ModeSettingResp {
}
