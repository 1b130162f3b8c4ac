package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

/** A colour that is a plain colour, a colour state list or a gradient. */
public final class ComplexColorHolder {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public final int color;

    public ComplexColorHolder(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    // Gradients keep their shader; colour state lists come as their default colour.
    public static ComplexColorHolder inflate(int resId, Resources.Theme theme, Resources resources) {
        ComplexColorCompat color = ComplexColorCompat.inflate(resources, resId, theme);
        if (color == null) {
            return null;
        }
        ColorStateList states = color.isStateful() ? resources.getColorStateList(resId, theme) : null;
        return new ComplexColorHolder(color.getShader(), states, color.getColor());
    }
}
