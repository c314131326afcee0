/*
 * Image kinds; the lower-cased name becomes the upload file extension.
 */
package chain.modules.display.domain;

public enum ImageType { JPG, PNG, GIF }
