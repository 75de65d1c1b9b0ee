// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// the base of an authenticated Wicket application; the application overrides Wicket's hooks itself.
package com.quabelix.cyber.frmk.common.base;

import org.apache.wicket.authroles.authentication.AuthenticatedWebApplication;

public abstract class AuthenticatedWicketFactory extends AuthenticatedWebApplication {
}
