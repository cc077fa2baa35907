Gunsmith
1 1 1
Upgrade bullets 1 time
Gunsmith
3 2 1
Upgrade bullets 3 times
Gunsmith
6 3 1
Upgrade bullets 6 times
Gunsmith
10 5 1
Upgrade bullets 10 times
