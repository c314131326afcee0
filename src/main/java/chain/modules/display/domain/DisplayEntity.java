/*
 * Kinds of display record. findAspectNames lists them, and findUploadFile uses the lower-cased
 * name as a folder.
 */
package chain.modules.display.domain;

public enum DisplayEntity { EXIBIT, EXIBITION, FUND, SHOWCASE }
