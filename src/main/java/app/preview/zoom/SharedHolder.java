/*
 * Holds one shared CommonHelpers instance in a static field.
 */
package app.preview.zoom;

import app.bindingadapters.CommonHelpers;

public class SharedHolder {
	public static CommonHelpers helper = new CommonHelpers();
    }
