/*
 * View-scope subcomponent type with no added entry points; Dagger creates it through the nested
 * builder.
 */
package com.belrifen.moajanat;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewHiltComponent implements ViewComponent, GeneratedComponent {
  @Subcomponent.Builder
  interface Builder extends ViewComponentBuilder {
  }
}
