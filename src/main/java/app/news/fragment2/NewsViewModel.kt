package app.news.fragment2

import app.main.core.base.BaseViewModel

class NewsViewModel : BaseViewModel() {

}
