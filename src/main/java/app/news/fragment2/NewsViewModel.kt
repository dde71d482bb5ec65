package app.news.fragment2

import app.base.mvvm.UiEventViewModel as BaseViewModel

class NewsViewModel : BaseViewModel() {

}
