package app.lottery.repo

class LotteryRepository {
    companion object{
        init {
            // Decoded when the class is loaded; the result is not kept
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 8)
        }
    }
}
