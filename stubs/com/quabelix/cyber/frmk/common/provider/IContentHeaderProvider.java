// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// hands the pages their content header.
package com.quabelix.cyber.frmk.common.provider;

import com.quabelix.cyber.frmk.common.model.ContentHeader;

public interface IContentHeaderProvider {

    ContentHeader fetchContentHeader();
}
