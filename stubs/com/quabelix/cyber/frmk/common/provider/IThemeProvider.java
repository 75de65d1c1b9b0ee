// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// hands the pages their theme.
package com.quabelix.cyber.frmk.common.provider;

import com.quabelix.cyber.frmk.common.model.Theme;

public interface IThemeProvider {

    Theme fetchTheme();
}
