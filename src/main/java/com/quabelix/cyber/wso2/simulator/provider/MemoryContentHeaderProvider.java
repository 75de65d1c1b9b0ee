/*
 * Serves a content header fixed at construction, returning the same instance on every fetch
 * without copying or reloading it.
 */
package com.quabelix.cyber.wso2.simulator.provider;

import com.quabelix.cyber.frmk.common.model.ContentHeader;
import com.quabelix.cyber.frmk.common.provider.IContentHeaderProvider;

public class MemoryContentHeaderProvider implements IContentHeaderProvider {
	private final ContentHeader contentHeader;

	public MemoryContentHeaderProvider(ContentHeader contentHeader) {
		this.contentHeader = contentHeader;
	}

	/**
	 * Returns the stored reference itself, so a null given to the constructor comes back as null.
	 */
	public ContentHeader fetchContentHeader() {
		return contentHeader;
	}
}
