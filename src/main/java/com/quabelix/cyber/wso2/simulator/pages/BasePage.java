/*
 * Each page built on this class looks up the Spring context when Wicket initialises the page. It
 * fills the shared markup ids body, contentHeader, home and version from the header, footer and
 * theme beans. Subclasses add only their own components, and their markup must still carry these
 * ids.
 */
package com.quabelix.cyber.wso2.simulator.pages;

import com.quabelix.cyber.frmk.common.base.WicketFactory;
import com.quabelix.cyber.frmk.common.model.Footer;
import com.quabelix.cyber.frmk.common.provider.IContentHeaderProvider;
import com.quabelix.cyber.frmk.common.provider.IFooterProvider;
import com.quabelix.cyber.frmk.common.provider.IThemeProvider;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.markup.html.TransparentWebMarkupContainer;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.springframework.context.ApplicationContext;

/**
 * The layout every page shares: content header, footer and the theme's brand colour.
 */
public abstract class BasePage extends WebPage {

    public BasePage() {
    }

    public BasePage(final PageParameters parameters) {
        super(parameters);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        final ApplicationContext context = WicketFactory.getApplicationContext();
        final Footer footer = context.getBean(IFooterProvider.class).fetchFooter();
        final String brandColor = context.getBean(IThemeProvider.class).fetchTheme().getBrandColor().name();
        // Transparent, so the page's other components nested inside body in the markup still
        // resolve against the page. With the colour Light, the class becomes brand-Light.
        add(new TransparentWebMarkupContainer("body").add(AttributeModifier.replace("class", "brand-" + brandColor)));
        add(new Label("contentHeader", context.getBean(IContentHeaderProvider.class).fetchContentHeader().getTitle()));
        add(new BookmarkablePageLink<Void>("home", footer.getHomePage()).setBody(() -> footer.getName()));
        add(new Label("version", footer.getVersion()));
    }
}
