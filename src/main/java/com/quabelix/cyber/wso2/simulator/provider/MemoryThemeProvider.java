/*
 * Supplies a light-branded theme, building a new Theme on each fetch so that one caller's changes
 * never reach another.
 */
package com.quabelix.cyber.wso2.simulator.provider;

import com.quabelix.cyber.frmk.common.model.BrandColor;
import com.quabelix.cyber.frmk.common.model.Theme;
import com.quabelix.cyber.frmk.common.provider.IThemeProvider;

public class MemoryThemeProvider implements IThemeProvider {
	@Override
	public Theme fetchTheme() {
		final Theme theme = new Theme();
		// Only the brand color is set; other Theme fields keep their defaults.
		theme.setBrandColor(BrandColor.Light);
		return theme;
	}
}
