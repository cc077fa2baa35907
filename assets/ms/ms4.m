Chapter I
1 2 1
Complete chapter I
Chapter II
1 3 1
Complete chapter II
Chapter III
1 4 1
Complete chapter III
Chapter IV
1 5 1
Complete chapter IV
Chapter V
1 6 1
Complete chapter V
