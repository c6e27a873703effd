// Stand-in for KubeJS's annotation that hides a member from scripts.
package dev.latvian.mods.rhino.util;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface HideFromJS {
}
