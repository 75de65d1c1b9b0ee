/*
 * Adds nothing to the shared layout; its heading comes from its markup.
 */
package com.quabelix.cyber.wso2.simulator.pages;

public class DeniedPage extends BasePage {
}
