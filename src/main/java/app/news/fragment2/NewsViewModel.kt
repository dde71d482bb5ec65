/*
 * An empty ViewModel that NewsContainerFragment obtains at activity scope, shared by every
 * container.
 */
package app.news.fragment2

import app.base.mvvm.UiEventViewModel

class NewsViewModel : UiEventViewModel() {

}
