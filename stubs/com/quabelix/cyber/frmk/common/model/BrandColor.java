// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// the brand colours a theme can take.
package com.quabelix.cyber.frmk.common.model;

public enum BrandColor {
    Light
}
