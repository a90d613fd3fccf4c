/*
 * Module that adds NewTestimonialViewModel_AssistedFactory to a string-keyed multibound map of
 * view model factories. The key is the view model's fully qualified class name.
 */
package is.abide.ui.newimpl.newtestimonial;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NewTestimonialViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NewTestimonialViewModel_AssistedFactory factory);
}
