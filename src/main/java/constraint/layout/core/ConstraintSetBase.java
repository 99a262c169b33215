/*
 * Holds the state common to constraint-set subclasses (start and end ids, a tag, a visibility
 * value and a map of custom attributes) and declares abstract hooks for applying constraints to
 * splines, collecting attribute names, cloning and loading from XML attributes.
 */
package constraint.layout.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import androidx.constraintlayout.motion.utils.ViewSpline;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintSetBase {
    public int endId = -1;
    public HashMap<String, ConstraintAttribute> customAttributes;
    public int startId = -1;
    public String tag = null;
    public int visibility;

    public abstract void applyConstraints(HashMap<String, ViewSpline> map);

    /**
     * No-op by default, so subclasses with no integer attributes need not override it.
     */
    public void applyIntAttributes(HashMap<String, Integer> map) {
    }

    public abstract void collectAttributeNames(HashSet<String> hashSet);

    @Override
    public abstract ConstraintSetBase clone();

    public abstract void loadFromAttributes(Context context, AttributeSet attributeSet);

    /**
     * Copies the five fields from the argument and returns this for chaining; customAttributes is
     * assigned by reference, so both objects then share one map.
     */
    public ConstraintSetBase copyFrom(ConstraintSetBase copyFrom) {
        this.startId = copyFrom.startId;
        this.endId = copyFrom.endId;
        this.tag = copyFrom.tag;
        this.visibility = copyFrom.visibility;
        this.customAttributes = copyFrom.customAttributes;
        return this;
    }
}
