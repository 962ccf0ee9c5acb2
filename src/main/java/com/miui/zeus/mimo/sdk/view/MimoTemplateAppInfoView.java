/*
 * An empty type that templates return for their app info part.
 */
package com.miui.zeus.mimo.sdk.view;

public class MimoTemplateAppInfoView {
}
