/*
 * Builds a fresh footer on every fetch, with fixed name and version text.
 */
package com.quabelix.cyber.wso2.simulator.provider;

import com.quabelix.cyber.frmk.common.model.Footer;
import com.quabelix.cyber.frmk.common.provider.IFooterProvider;

import org.apache.wicket.Application;

public class MemoryFooterProvider implements IFooterProvider {
	@Override
	public Footer fetchFooter() {
		// Application.get() needs a Wicket application bound to the current thread.
		return new Footer("Wso2 Simulator", "1.0", Application.get().getHomePage());
	}
}
