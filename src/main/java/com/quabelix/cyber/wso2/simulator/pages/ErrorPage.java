/*
 * Only the shared layout plus its own heading from markup.
 */
package com.quabelix.cyber.wso2.simulator.pages;

public class ErrorPage extends BasePage {
}
