/*
 * Subcomponent type for views tied to a fragment, with no added entry points; the fragment
 * component creates it through the nested builder.
 */
package com.belrifen.moajanat;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentHiltComponent implements ViewWithFragmentComponent, GeneratedComponent {
  @Subcomponent.Builder
  interface Builder extends ViewWithFragmentComponentBuilder {
  }
}
